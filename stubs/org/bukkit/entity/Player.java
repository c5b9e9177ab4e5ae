// Stand-in for the Bukkit API: a player that prints its messages
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	private final String name;
	private final List<String> permissions;
	private boolean sneaking;
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	/**
	 * Only listed names count; Bukkit also applies defaults, operators and child permissions.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public boolean isSneaking() { return sneaking; }
	public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
	public ItemStack getItemInHand() { return itemInHand; }
	public void setItemInHand(ItemStack item) { itemInHand = item; }

	@Override
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}

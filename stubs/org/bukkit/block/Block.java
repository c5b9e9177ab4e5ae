// Stand-in for the Bukkit API: prints each change of type
package org.bukkit.block;

import org.bukkit.*;

public class Block {
	private final Location location;
	private Material type = Material.AIR;

	public Block(Location location) {
		this.location = location;
	}

	public Material getType() { return type; }
	public Location getLocation() { return location; }

	/**
	 * Stores the type only, without the physics Bukkit applies.
	 */
	public void setType(Material type) {
		this.type = type;
		System.out.println("Block at " + location + " is now " + type);
	}

	public Block getRelative(BlockFace face) {
		return location.add(face.x, face.y, face.z).getBlock();
	}
}

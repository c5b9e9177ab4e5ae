/*
 * Answers /drygen: for a player, exactly one argument equal to version in any case gets the
 * prefixed version line, and anything else gets an error message.
 */
package me.weldania.drygen.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class drygen implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Variables
		String prefix = ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "DryGen" + ChatColor.DARK_GRAY + "]";
		
		// Command sender a player ?
		if (sender instanceof Player) {
			Player p = (Player)sender;
			// Version command
			if(args.length == 1 && args[0].equalsIgnoreCase("version")) {
				p.sendMessage(prefix +ChatColor.GRAY+ " You are running version " +ChatColor.GREEN+ "1.2" +ChatColor.DARK_GRAY+ ".");
				return true;
			} else {p.sendMessage(ChatColor.RED + "ERROR: Invalid arguments! (/drygen version)");}
		} else {sender.sendMessage(ChatColor.RED + "ERROR: You must be a player to run this command!"); return false;}
		// Reached after the invalid-arguments error, so a player's bad input still returns true;
		// only a non-player sender gets false.
		return true;
	}
}

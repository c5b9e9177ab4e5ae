// Stand-in for the Bukkit API: colours print as their codes
package org.bukkit;

public enum ChatColor {
	DARK_GRAY, GREEN, GRAY, RED;

	@Override
	public String toString() { return "\u00a7" + "8a7c".charAt(ordinal()); }
}

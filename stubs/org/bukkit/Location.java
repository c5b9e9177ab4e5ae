// Stand-in for the Bukkit API
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Gives a new Location, unlike Bukkit, which changes this one.
	 */
	public Location add(double x, double y, double z) {
		return new Location(world, this.x + x, this.y + y, this.z + z);
	}

	public Block getBlock() { return world.getBlockAt((int) x, (int) y, (int) z); }
	public World getWorld() { return world; }
	public double getY() { return y; }

	@Override
	public String toString() { return x + " " + y + " " + z; }
}

// Stand-in for the Bukkit API
package org.bukkit;

public enum Material {
	AIR, STONE, COBBLESTONE, OBSIDIAN, SAND, SPONGE, LAVA_BUCKET, WATER_BUCKET, MILK_BUCKET
}

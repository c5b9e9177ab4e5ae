// Stand-in for the Bukkit API
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.*;
import org.bukkit.entity.Player;

/**
 * Not an Event here and cannot be cancelled, unlike Bukkit's.
 */
public class PlayerBucketEmptyEvent {
	private final Player player;
	private final Block blockClicked;
	private final BlockFace blockFace;
	private final Material bucket;

	public PlayerBucketEmptyEvent(Player player, Block blockClicked, BlockFace blockFace, Material bucket) {
		this.player = player;
		this.blockClicked = blockClicked;
		this.blockFace = blockFace;
		this.bucket = bucket;
	}

	public Player getPlayer() { return player; }
	public Block getBlockClicked() { return blockClicked; }
	public BlockFace getBlockFace() { return blockFace; }
	public Material getBucket() { return bucket; }
}

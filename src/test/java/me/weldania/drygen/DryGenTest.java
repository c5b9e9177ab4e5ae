/*
 * Tests the DryGen plug-in on the stub server: each test gets a fresh instance that loads and
 * enables it, fires bucket, interact and command events, ticks the scheduler, then checks what was
 * said and which blocks changed. Log records and chat share one list, so the test can check their
 * order.
 */
package me.weldania.drygen;

import static org.junit.Assert.*;

import java.util.*;

import org.bukkit.*;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class DryGenTest {
	private final List<String> said = new ArrayList<>();
	private final Server server = new Server();
	private final World world = new World();
	private final Player player = new Player("Steve", "dg.cobble", "dg.obsidian", "dg.sand") {
		@Override
		public void sendMessage(String message) { said.add(message); }
	};
	/**
	 * Built after server, whose constructor sets the static server that the plug-in reaches
	 * through Bukkit.
	 */
	private final JavaPlugin plugin = server.load();

	public DryGenTest() throws Exception {
		// said.add returns true, so the filter still lets each record through to be logged as well
		// as captured.
		plugin.getLogger().setFilter(record -> said.add(record.getMessage()));
		plugin.onEnable();
	}

	// Against a block at height 3, over ground to column 7, then void
	private void empty(Player p, int x, Material bucket) throws Exception {
		if (x < 8) world.getBlockAt(x, 0, 0).setType(Material.STONE);
		// Face EAST from the clicked block in column x-1 points at (x, 3, 0).
		server.getPluginManager().callEvent(new PlayerBucketEmptyEvent(p, world.getBlockAt(x - 1, 3, 0), BlockFace.EAST, bucket));
	}

	// After the ticks: each column's five first letters, from the top down
	private String columns(int top, int ticks, int... xs) {
		while (ticks-- > 0) server.getScheduler().tick();
		String types = "";
		for (int x : xs) {
			types += " ";
			// Reads from the top down, e.g. top 3 covers heights 3 to -1, so CCASA is cobble at 3
			// and 2, air at 1 and stone ground at 0; S may be STONE, SAND or SPONGE alike.
			for (int y = top; y > top - 5; y--) types += world.getBlockAt(x, y, 0).getType().name().charAt(0);
		}
		return types.trim();
	}

	@Test
	public void enableAndDisableLog() {
		plugin.onDisable();
		assertEquals("[DryGen v1.2 has been enabled!, DryGen v1.2 has been disabled!]", said.toString());
	}

	@Test
	public void versionAnswersPlayersOnly() {
		assertTrue(server.dispatchCommand(player, "drygen version") && server.dispatchCommand(player, "drygen help"));
		assertFalse(server.dispatchCommand(said::add, "drygen version"));
		// §a is how the stub prints GREEN; the help reply and the console refusal must follow in
		// that order.
		assertTrue(said.toString().matches(".*version \u00a7a1.2.*Invalid arguments.*You must be a player.*"));
	}

	@Test
	public void lavaTurnsToCobblestoneDown() throws Exception {
		empty(player, 0, Material.LAVA_BUCKET);
		empty(player, 8, Material.LAVA_BUCKET);
		// Off the checked column: z is 3, not 0, and height -1 lies below the ground.
		world.getBlockAt(2, -1, 3).setType(Material.SPONGE);
		empty(player, 2, Material.LAVA_BUCKET);
		empty(new Player("Alex"), 4, Material.LAVA_BUCKET);
		player.setSneaking(true);
		empty(player, 6, Material.LAVA_BUCKET);
		// Ticks add up, 59 then 200 more: column 0 ends cobble from 3 to 1 above its ground, the
		// player without permissions and the sneaking one leave air, and 8, with no ground,
		// reaches 0.
		assertEquals("CCASA", columns(3, 59, 0));
		assertEquals("CCCSA CAASA AAASA AAASA CCCCA", columns(3, 200, 0, 2, 4, 6, 8));
	}

	@Test
	public void waterTurnsToObsidianDownWhenSneaking() throws Exception {
		empty(player, 0, Material.WATER_BUCKET);
		player.setSneaking(true);
		empty(player, 2, Material.WATER_BUCKET);
		empty(player, 8, Material.WATER_BUCKET);
		// Only the sneaking empties give obsidian; column 8, with no ground, again reaches height
		// 0.
		assertEquals("AAASA OOOSA OOOOA", columns(3, 200, 0, 2, 8));
	}

	// On a block at height 250
	private void click(int x, Action action) throws Exception {
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, action, world.getBlockAt(x, 250, 0), BlockFace.UP));
	}

	@Test
	public void milkBuildsSandUpBelowHeight255() throws Exception {
		click(2, Action.LEFT_CLICK_BLOCK);
		player.setItemInHand(new ItemStack(Material.MILK_BUCKET));
		click(4, Action.RIGHT_CLICK_BLOCK);
		click(0, Action.LEFT_CLICK_BLOCK);
		// Only the left click holding milk builds: sand at 251 and 252 after 59 ticks, up to 254
		// after 259, with 255 left air.
		assertEquals("AAASS", columns(255, 59, 0));
		assertEquals("ASSSS AAAAA AAAAA", columns(255, 200, 0, 2, 4));
	}
}

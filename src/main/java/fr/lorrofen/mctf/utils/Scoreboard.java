/*
 * On each join, gives that player a brand-new scoreboard of their own whose sidebar lists only
 * their name at score 0, and leaves other players' boards alone.
 */
package fr.lorrofen.mctf.utils;

import fr.lorrofen.mctf.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

/**
 * Gives each joining player a sidebar of their own that shows their name.
 */
public class Scoreboard implements Listener {

    public Scoreboard(Main plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        org.bukkit.scoreboard.Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
        // With the dummy criterion, scores change only when code sets them; the objective name is
        // unique because each board is new.
        Objective objective = board.registerNewObjective("mctf", "dummy", "§5§lMCTF");
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        objective.getScore(player.getName()).setScore(0);

        player.setScoreboard(board);
    }
}

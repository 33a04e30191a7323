// Stand-in for the Spigot server API.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {

    private final List<Objective> objectives = new ArrayList<>();

    /**
     * Ignores name and criteria; Bukkit rejects a name already registered.
     */
    public Objective registerNewObjective(String name, String criteria, String displayName) {
        Objective objective = new Objective(displayName);
        objectives.add(objective);
        return objective;
    }

    @Override
    public String toString() {
        for (Objective objective : objectives) {
            if (objective.displaySlot == DisplaySlot.SIDEBAR) {
                return "sidebar \"" + objective.displayName + "\" " + objective.scores;
            }
        }
        return "without sidebar";
    }
}

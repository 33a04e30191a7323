// Stand-in for the Spigot server API.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {

    final String displayName;
    final Map<String, Integer> scores = new LinkedHashMap<>();
    DisplaySlot displaySlot;

    Objective(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        displaySlot = slot;
    }

    public Score getScore(String entry) {
        // Returns a write-only Score; setScore overwrites the entry's value.
        return score -> scores.put(entry, score);
    }
}

// Stand-in for Vault's Economy: balances by player name, 0 until set.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Economy {
	
	public final Map<String, Double> balances = new HashMap<>();
	
	public double getBalance(OfflinePlayer player) {
		return balances.getOrDefault(player.getName(), 0.0);
	}
}

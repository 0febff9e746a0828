/*
 * Shows a stats card in chat, either for the sender or, when a name is given, for another player.
 * The card is six lines: header, username, kills, deaths, balance and footer. Each line comes from
 * a "stats-messages" template in the config, with its placeholder replaced and & colour codes
 * translated. Kills and deaths come from Utils, which reads the UUID-keyed config entries, and
 * balance comes from the economy held in Main.econ. stats.self gates viewing your own card and
 * stats.others gates viewing another player's.
 */
package commands;

import java.text.NumberFormat;
import java.util.Locale;

import me.Zalnotia.Stats.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.Utils;

public class StatsCommand implements CommandExecutor {
	
	private Main plugin;
	
	public StatsCommand(Main plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returning false for non-players makes Bukkit also show the command's usage text.
		if(!(sender instanceof Player)) {
			sender.sendMessage("You must be a player to use this command.");
			return false;
		}
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("stats")) {
			if(args.length == 0) {
				if(p.hasPermission("stats.self")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-messages.header")));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-messages.username").replace("%username%", p.getName())));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-messages.kills").replace("%kills%", Integer.toString(Utils.getKills(p)))));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-messages.deaths").replace("%deaths%", Integer.toString(Utils.getDeaths(p)))));
					// The balance is cast to int, which drops the fraction, and is then formatted
					// with US grouping. For example, 12345.67 is shown as "12,345".
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-messages.balance").replace("%balance%", NumberFormat.getNumberInstance(Locale.US).format((int) Main.econ.getBalance(p)))));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-messages.footer")));
				} else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-messages.no-permission")));
				}
			} else {
				// Only the first argument is used and any extra ones are ignored. The lookup runs
				// before the permission check.
				OfflinePlayer player = Bukkit.getOfflinePlayer(args[0]);
				if(p.hasPermission("stats.others")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-messages.header")));
					// The name shown is the one stored on the looked-up offline player, not the
					// text the sender typed.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-messages.username").replace("%username%", player.getName())));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-messages.kills").replace("%kills%", Integer.toString(Utils.getKills(player)))));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-messages.deaths").replace("%deaths%", Integer.toString(Utils.getDeaths(player)))));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-messages.balance").replace("%balance%", NumberFormat.getNumberInstance(Locale.US).format((int) Main.econ.getBalance(player)))));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-messages.footer")));
				} else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-messages.no-permission")));
				}
			}
		}
		// Every player path returns true, so Bukkit never adds usage text for players.
		return true;
	}

}

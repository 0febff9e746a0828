/*
 * Handles /statsadmin for players only. With no arguments or an unknown subcommand it prints
 * usage. "reload" rereads the plugin config and replies with a configured message, and "reset
 * <player>" zeroes that player's killstreak, deaths and kills in the config and saves it. Stats
 * live in the plugin config under the player's UUID followed by ".killstreak", ".deaths" or
 * ".kills", the same keys other classes read and update. Reply templates come from the config and
 * have & colour codes translated.
 */
package commands;

import me.Zalnotia.Stats.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StatsAdminCommand implements CommandExecutor {
	Main plugin;
	public StatsAdminCommand(Main plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders get a plain message and false, and Bukkit then also
		// shows the command's usage text.
		if(!(sender instanceof Player)) {
			sender.sendMessage("You must be a player to use this command.");
			return false;
		}
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("statsadmin")) {
			if(args.length == 0) {
				p.sendMessage(ChatColor.DARK_RED + "Incorrect Arguments.");
				p.sendMessage(ChatColor.RED + "/statsadmin reload - Reloads the configuration.");
				p.sendMessage(ChatColor.RED + "/statsadmin reset <player> - Resets player's statistics.");
			} else if(args[0].equalsIgnoreCase("reload")) {
				if(p.hasPermission("stats.admin.reload")) {
					// The config is reread before the reply is looked up, so the "reloaded"
					// message itself uses the freshly loaded text.
					plugin.reloadConfig();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("statsadmin-messages.reloaded")));
				} else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-messages.no-permission")));
				}
			} else if(args[0].equalsIgnoreCase("reset")) {
				// A length below 2 catches "/statsadmin reset" typed with no name.
				if(args.length < 2 || args[1] == null) {
					p.sendMessage("Whoops. - Incorrect arguments.");
				}
				else {
					if(p.hasPermission("stats.admin.reset")) {
						OfflinePlayer player = Bukkit.getOfflinePlayer(args[1]); // works for online players too
						if(player == null)
							p.sendMessage(ChatColor.RED + "Player does not exist.");
						// For a player with UUID u, the keys written are "u.killstreak",
						// "u.deaths" and "u.kills".
						plugin.getConfig().set(player.getUniqueId().toString()+".killstreak", 0); // we are setting player's killstreak, deaths, and kills to 0 (reset, restart)
						plugin.getConfig().set(player.getUniqueId().toString()+".deaths", 0);
						plugin.getConfig().set(player.getUniqueId().toString()+".kills", 0);
						// Writing to disk straight away keeps the reset across a later reload or
						// restart.
						plugin.saveConfig();
						// %username% in the template is replaced with the name stored on the
						// looked-up player.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("statsadmin-messages.reset").replace("%username%", player.getName())));
					} else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("stats-messages.no-permission")));
					}
				}

			} else {
				p.sendMessage(ChatColor.DARK_RED + "Incorrect Arguments.");
				p.sendMessage(ChatColor.RED + "/statsadmin reload - Reloads the configuration.");
				p.sendMessage(ChatColor.RED + "/statsadmin reset <player> - Resets player's statistics.");
			}

		}
		// True is returned on every player path, including usage errors, so Bukkit adds no usage
		// text of its own.
		return true;
	}

}

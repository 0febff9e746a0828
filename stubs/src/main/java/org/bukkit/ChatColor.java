// Stand-in for Bukkit's ChatColor: the two colours the plugin names, and & codes turned into § codes.
package org.bukkit;

public enum ChatColor {
	DARK_RED('4'), RED('c');
	
	private final char code;
	
	ChatColor(char code) {
		this.code = code;
	}
	
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
	
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, text);
	}
}

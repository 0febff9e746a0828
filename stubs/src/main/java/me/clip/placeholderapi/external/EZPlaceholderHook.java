// Stand-in for PlaceholderAPI's EZPlaceholderHook: hooks registered by identifier fill %<identifier>_<name>% in a text.
package me.clip.placeholderapi.external;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class EZPlaceholderHook {
	
	private static final Map<String, EZPlaceholderHook> hooks = new HashMap<>();
	private static final Pattern placeholder = Pattern.compile("%([^_%]+)_([^%]+)%");
	private final String identifier;
	
	/**
	 * The plugin argument is ignored here, unlike PlaceholderAPI's class, which requires a
	 * non-null plugin and keeps it.
	 */
	public EZPlaceholderHook(JavaPlugin plugin, String identifier) {
		this.identifier = identifier;
	}
	
	public abstract String onPlaceholderRequest(Player p, String identifier);
	
	public void hook() {
		hooks.put(identifier, this);
	}
	
	public static String setPlaceholders(Player p, String text) {
		Matcher m = placeholder.matcher(text);
		StringBuffer out = new StringBuffer();
		while(m.find()) {
			EZPlaceholderHook hook = hooks.get(m.group(1));
			String value = hook == null ? null : hook.onPlaceholderRequest(p, m.group(2));
			m.appendReplacement(out, Matcher.quoteReplacement(value == null ? m.group() : value));
		}
		return m.appendTail(out).toString();
	}
}

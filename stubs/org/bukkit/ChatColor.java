// Stand-in for the Bukkit API's ChatColor: the colours the plug-in uses, as § codes.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	BLUE('9'), DARK_GRAY('8'), DARK_RED('4'), AQUA('b'), RED('c'), GOLD('6'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=(?i)[0-9a-fk-or])", "\u00A7");
	}
}

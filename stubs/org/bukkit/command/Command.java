// Stand-in for the Bukkit API's Command: what a command executor is handed.
package org.bukkit.command;

public class Command {
}

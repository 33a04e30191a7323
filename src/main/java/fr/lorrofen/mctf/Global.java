/*
 * Chat prefix that the commands and menus put before their player messages.
 */
package fr.lorrofen.mctf;

public class Global {
    public static final String PREFIX = "§5§lMCTF §8>> ";
}

/*
 * Empty abstract base type for the entries in a CraftUser's data list.
 */
package fr.selrorio.profilsmanagercore.Addon;

public abstract class AddonData {
}

/*
 * Whether a page link asks for one action or an action group.
 */
package unnamed;

public enum UrlActionType {
	ACTION, ACTIONGROUP
}

/*
 * Empty class that Preloader's static block instantiates.
 */
package app.startup;

public final class WarmupA {
}

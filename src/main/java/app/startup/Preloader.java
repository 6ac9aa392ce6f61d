package app.startup;

/**
 * Has no members; only its static initializer matters, and it runs once per class loader.
 */
public final class Preloader {

    // Loading this class instantiates both warm-up classes.
    static {
        new WarmupA();
        new WarmupB();
    }
}

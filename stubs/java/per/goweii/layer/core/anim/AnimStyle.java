// Stand-in for Layer (per.goweii.layer), which no registry here serves: the layer animation the app picks.
package per.goweii.layer.core.anim;

public enum AnimStyle {
    /** The content slides in from the right. */
    RIGHT
}

package androidx.databinding;

/**
 * Stand-in for the interface the data-binding compiler generates: this app declares no
 * BindingAdapter with instance methods, so it has no members.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * Stand-in for the DataBindingComponent interface the data binding compiler generates for an app:
 * the holder of instance binding adapters. The app declares none, so it has no members.
 */
public interface DataBindingComponent {
}

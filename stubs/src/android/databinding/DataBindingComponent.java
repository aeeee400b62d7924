// Stand-in for the old data-binding runtime (android.databinding), which is not served here: only the members this project calls.
package android.databinding;

/** Per-app component handed to the bindings; this project has none of its own (null is passed). */
public interface DataBindingComponent {
}

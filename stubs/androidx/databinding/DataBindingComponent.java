// Stand-in for the data binding runtime: the component handed to generated bindings.
package androidx.databinding;

public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The app's binding component. The data binding compiler would write it with one getter for each
 * binding adapter class that has instance methods; the app's bindings use none, so it is empty.
 */
public interface DataBindingComponent {
}

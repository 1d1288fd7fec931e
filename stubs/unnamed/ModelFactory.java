// Stand-in for androidx lifecycle's ViewModelProvider.Factory as the merged build names it (ModelFactory): makes a view model of a class.
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

public interface ModelFactory {
    ViewModel create(Class modelClass);

    ViewModel createWithExtras(Class modelClass, CreationExtras extras);

    ViewModel createFromReference(ClassReference reference, CreationExtras extras);
}

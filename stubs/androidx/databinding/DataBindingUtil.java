// Stand-in for androidx data binding.
package androidx.databinding;

import android.content.res.Resources;
import android.view.*;
import java.util.regex.Pattern;

public class DataBindingUtil {

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        Resources resources = inflater.getContext().getResources();
        // Derives FragmentVideosBinding from fragment_videos by reflection, where the library uses
        // its generated mapper.
        String name = Pattern.compile("(^|_)(.)").matcher(resources.getResourceEntryName(layoutId))
                .replaceAll(match -> match.group(2).toUpperCase());
        try {
            return (T) Class.forName(resources.getResourcePackageName(layoutId) + ".databinding." + name + "Binding")
                    .getConstructor(View.class).newInstance(inflater.inflate(layoutId, parent, attachToParent));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

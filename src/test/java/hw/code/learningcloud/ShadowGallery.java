package hw.code.learningcloud;

import android.content.ContentResolver;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the device's photo gallery in MediaStore.Images.Media.insertImage(resolver, path,
 * name, description), whose image decoder the JVM host lacks: a file that exists is kept in the
 * gallery (its path listed here) and gets a content URI; a missing one is refused as the device
 * refuses it.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowGallery {

    public static final List<String> PICTURES = new ArrayList<>();

    @Implementation
    protected static String insertImage(ContentResolver resolver, String imagePath, String name, String description) throws FileNotFoundException {
        if (imagePath == null || !new File(imagePath).isFile()) throw new FileNotFoundException(imagePath);
        PICTURES.add(imagePath);
        return "content://media/external/images/media/" + PICTURES.size();
    }
}

/*
 * Checks by reflection that every public constant of DrawableIds and LayoutIds is the resource id
 * whose type and entry name match its class and its field name.
 */
package app.resources;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void everyConstantIsTheIdOfItsName() throws IllegalAccessException {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertIds(resources, DrawableIds.class, "drawable");
        assertIds(resources, LayoutIds.class, "layout");
    }

    private static void assertIds(Resources resources, Class<?> ids, String type) throws IllegalAccessException {
        for (Field field : ids.getFields()) {
            // A null receiver works only for static fields; an instance field or a non-int field
            // fails the test with an exception.
            int id = field.getInt(null);
            // A DrawableIds field named x must hold the id that resolves to drawable/x.
            assertEquals(type + "/" + field.getName(),
                    resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
        }
    }
}

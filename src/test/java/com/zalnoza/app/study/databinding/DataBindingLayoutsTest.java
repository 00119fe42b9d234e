package com.zalnoza.app.study.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.zalnoza.app.study.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Every layout the app's DataBinderMapperImpl maps inflates through DataBindingUtil into its
 * BindingImpl, with every view field of the binding found and of the type it is cast to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        Class<?> lookup = Class.forName("com.zalnoza.app.study.DataBinderMapperImpl$InnerLayoutIdLookup");
        Field keys = lookup.getDeclaredField("sKeys");
        keys.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, Integer> layouts = (Map<String, Integer>) keys.get(null);
        assertEquals(89, layouts.size());
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Map.Entry<String, Integer> e : layouts.entrySet()) {
            String name = e.getKey().substring("layout/".length(), e.getKey().length() - 2);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, e.getValue(), new FrameLayout(context), false);
            assertNotNull(name, binding);
            StringBuilder cls = new StringBuilder();
            for (String part : name.split("_")) cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            assertEquals(name, "com.zalnoza.app.study.databinding." + cls + "BindingImpl", binding.getClass().getName());
            assertTrue(name, DataBindingUtil.getBinding(binding.getRoot()) == binding);
            for (Field f : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (!Modifier.isPublic(f.getModifiers())) continue;
                Object view = f.get(binding);
                assertNotNull(name + "." + f.getName(), view);
                assertTrue(name + "." + f.getName(), f.getType().isInstance(view));
            }
            binding.executePendingBindings();
        }
    }
}

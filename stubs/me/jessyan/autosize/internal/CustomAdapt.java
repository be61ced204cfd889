// Stands in for AndroidAutoSize's me.jessyan.autosize.internal.CustomAdapt: a screen that implements
// it tells AutoSize its own design size, and whether that size is a width or a height.
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}

// Stand-in for AutoSize (screen adaptation library, not served): marks an activity as not scaled; nothing scales here.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}

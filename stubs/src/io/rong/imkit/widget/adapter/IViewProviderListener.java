// Stand-in for the IM UI kit's row event listener type (RongCloud IMKit, not served); no member is used.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
}

/*
 * Stand-in for cc.runa.rsupport: marker of the view side of a presenter.
 */
package cc.runa.rsupport.frame;

public interface BaseView {
}

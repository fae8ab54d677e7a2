/*
 * Stand-in for cc.runa.rsupport: marker of the model side of a contract.
 */
package cc.runa.rsupport.frame;

public interface BaseModel {
}

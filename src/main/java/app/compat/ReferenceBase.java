/*
 * Abstract Codec subtype marked Serializable, with its serialVersionUID pinned at 2.
 */
package app.compat;

import core.Codec;

import java.io.Serializable;

public abstract class ReferenceBase extends Codec implements Serializable {
    private static final long serialVersionUID = 2L;
}

package ai.fxn.fxn.api.qualifiers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a value that holds one of the `Dtype` constants.
 */
@Target({ElementType.FIELD})
public @interface DtypeEnum {
}

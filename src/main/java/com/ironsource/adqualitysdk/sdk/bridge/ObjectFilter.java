/*
 * Decides whether an Invocation passes a filter put together through Builder. An optional
 * TypeMatcher first checks the receiver object or the callee's type. If that passes, an optional
 * FunctionDef rule is evaluated with the invocation placed before the caller's arguments. A filter
 * with neither part accepts every invocation.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class ObjectFilter {

    private TypeMatcher matcher;
    private FunctionDef rule;

    /**
     * A missing matcher counts as a passed type check, and a missing rule lets a passed type check
     * decide alone. Copying args leaves the caller's list untouched; for example [a, b] reaches
     * the rule as [invocation, a, b], and its result is read through toBoolean.
     */
    public final boolean matches(Invocation invocation, Scope environment, BridgeCall bridgeCall, List<Object> args) {
        if (matcher == null || matcher.accepts(invocation)) {
            if (rule != null) {
                // the invocation itself is passed to the rule as its first argument
                List<Object> extendedArgs = new ArrayList<>(args);
                extendedArgs.add(0, invocation);
                return rule.evaluate(environment, bridgeCall, extendedArgs).toBoolean();
            }
            return true;
        } else {
            return false;
        }
    }

    static final class InstanceMatcher extends TypeMatcher {

        InstanceMatcher(Class<?> type) {
            super(type);
        }

        @Override
        final boolean accepts(Invocation invocation) {
            // Checks the receiver object itself, so instances of subclasses or implementations
            // match, while the callee's type is ignored; a null receiver fails isInstance.
            return getType().isInstance(invocation.getReceiver());
        }
    }

    static final class ExactTypeMatcher extends TypeMatcher {

        ExactTypeMatcher(Class<?> type) {
            super(type);
        }

        @Override
        public final boolean accepts(Invocation invocation) {
            // Only the identical class matches; a subclass of type is rejected.
            return getType().equals(invocation.getCallee().getType());
        }
    }

    static final class AssignableMatcher extends TypeMatcher {

        AssignableMatcher(Class<?> type) {
            super(type);
        }

        @Override
        public final boolean accepts(Invocation invocation) {
            // Passes when the callee's type is type or any subtype or implementation of it.
            return getType().isAssignableFrom(invocation.getCallee().getType());
        }
    }

    abstract static class TypeMatcher {

        private Class<?> type;

        TypeMatcher(Class<?> type) {
            this.type = type;
        }

        final Class<?> getType() {
            return type;
        }

        abstract boolean accepts(Invocation invocation);
    }

    public static final class Builder {

        /**
         * One filter is mutated by every setter and build returns that same instance, so setter
         * calls after build still change the returned filter.
         */
        private ObjectFilter filter;

        public Builder() {
            this.filter = new ObjectFilter();
        }

        /**
         * The three matcher setters overwrite one field, so only the last of subclassOf, exactType
         * and instanceOf applies.
         */
        public final Builder subclassOf(Class<?> type) {
            filter.matcher = new AssignableMatcher(type);
            return this;
        }

        public final Builder exactType(Class<?> type) {
            filter.matcher = new ExactTypeMatcher(type);
            return this;
        }

        public final Builder instanceOf(Class<?> type) {
            filter.matcher = new InstanceMatcher(type);
            return this;
        }

        public final Builder withRule(FunctionDef functionDef) {
            filter.rule = functionDef;
            return this;
        }

        public final ObjectFilter build() {
            return filter;
        }
    }
}

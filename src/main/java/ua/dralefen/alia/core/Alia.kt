package ua.dralefen.alia.core

/**
 * An entry point to the Alia framework.
 */
public object Alia {
    /**
     * Represents an element within the `Alia` framework that can be integrated into or removed from a `Core` instance.
     *
     * An `Element` contains functionality for modifying `Core` instances by joining or leaving them,
     * providing a mechanism for integrating with the Alia framework.
     */
    public interface Element {
        /**
         * Joins the current `Element` instance with the specified `Core`, creating a new `Core`.
         *
         * Joining an `Element` involves creating a new immutable `Core` instance that includes the `Element` in its collection of `Elements`.
         * The original `Core` instance remains unchanged after this operation.
         *
         * @param core The `Core` instance to join the current `Element` with.
         * @return A new instance of the `Core` class that includes the current `Element` in its collection of `Elements`.
         */
        public infix fun join(core: Core): Core = Core(core.elements + this)

        /**
         * Leaves the specified `Core` instance by removing the current `Element`, and returns a new immutable `Core`.
         *
         * Leaving an `Element` involves creating a new `Core` instance that excludes the `Element` from its collection of `Elements`.
         * The original `Core` instance remains unchanged after this operation.
         *
         * @param core The `Core` instance to remove the current `Element` from.
         * @return A new instance of the `Core` class, excluding the current `Element`.
         */
        public infix fun leave(core: Core): Core = Core(core.elements - this)
    }

    /**
     * Represents a core component of the Alia framework that aggregates `Element`s.
     *
     * The `Core` class provides functionality to join or leave a collection of `Element`s.
     *
     * Instances of this class are immutable. Join and leave operations create a new `Core` instance, with the current instance remaining unchanged.
     */
    public data class Core(val elements: List<Element> = emptyList()) {
        /**
         * Joins the provided `Element` with the current `Core`, creating a new `Core` instance.
         *
         * Joining an `Element` involves creating a new immutable `Core` instance that includes the provided `Element` in its collection of `Elements`.
         * The original `Core` instance remains unchanged after this operation.
         *
         * @return A new instance of the `Core` class containing the provided `Element`.
         */
        public operator fun plus(element: Element): Core = element join this

        /**
         * Leaves the current `Core` instance by removing the provided `Element`, and returns a new immutable `Core` instance.
         *
         * Leaving an `Element` involves creating a new `Core` instance that excludes the provided `Element`
         * from its collection of `Elements`. The original `Core` instance remains unchanged after this operation.
         *
         * @return A new instance of the `Core` class, excluding the provided `Element`.
         */
        public operator fun minus(element: Element): Core = element leave this

        /**
         * Declared empty so that extensions such as the vararg `invoke` can hang off `Core` and be
         * called as `Core(a, b)`. Element order is kept as given, and both `join` and `leave` rely
         * on the data-class copy semantics, so equality of two cores compares their element lists
         * in order.
         */
        public companion object
    }

    /**
     * Represents a stage in the lifecycle of the Alia framework, providing functionality
     * to manage and interact with the framework's `Core` and its `Element` objects.
     *
     * @param T The type of the entity being created during the `plus` or `minus` operations.
     */
    public abstract class Stage<out T>(private val creator: (Core) -> T) {
        /**
         * The `Core` this stage is based on.
         */
        public abstract val core: Core

        /**
         * Joins the current `Stage` instance with the specified `Element`, creating a new instance of the entity type `T`.
         *
         * Adding an `Element` to a `Stage` involves creating a new `Core` instance that includes the specified `Element`
         * in its collection of `Elements`. This new `Core` instance is then used to create the entity type `T`.
         *
         * @param element The `Element` instance to join the current `Stage` with.
         * @return A new instance of the entity type `T` created using the updated `Core` instance.
         */
        public operator fun plus(element: Element): T = creator(core + element)

        /**
         * Removes the specified `Element` from the current `Stage` instance and returns a new instance of the entity type `T`.
         *
         * Removing an `Element` involves creating a new `Core` instance that excludes the specified `Element` from its collection of `Elements`.
         * The updated `Core` instance is then used to create a new entity of type `T`.
         *
         * @param element The `Element` instance to remove from the current `Stage`.
         * @return A new instance of the entity type `T`, created using the updated `Core` instance after removing the specified `Element`.
         */
        public operator fun minus(element: Element): T = creator(core - element)
    }

    /**
     * A builder class that facilitates the creation of an instance of type `T` using the Alia framework.
     * The builder allows for the addition and removal of `Element` objects and maintains the current state of a `Core` object.
     *
     * @param core The initial state of the `Core` that holds the shared state across `Element` mutations.
     * @param creator A function that takes a `Core` instance and returns an instance of type `T` based on the provided `Core`.
     *
     * @constructor Creates a `Builder` instance with the specified `Core` and creation function.
     */
    public abstract class Builder<out T>(
        public var core: Core,
        private val creator: (Core) -> T
    ) {
        /**
         * Adds the current `Element` to the `Core` state being managed by the builder.
         */
        public operator fun Element.unaryPlus() {
            // `core += this` resolves to `core = core + this` because `Core` defines `plus` and
            // `core` is a `var`; a new `Core` replaces the old one and the previous instance is
            // left untouched. `join` appends with list `plus`, so adding the same element twice
            // keeps both copies, for example [a] becomes [a, a].
            core += this
        }

        /**
         * Removes the current `Element` from the `Core` state being managed by the builder.
         */
        public operator fun Element.unaryMinus() {
            // `core -= this` reassigns `core` to a fresh `Core` built by list `minus`, which
            // removes only the first element equal to this one. From [a, b, a] the result is [b,
            // a]. Removing an element that is absent is not an error and yields an equal list.
            // Call order therefore matters: `-a` before `+a` leaves `a` present.
            core -= this
        }

        /**
         * Constructs and returns an instance of the type `T` using the current state of the `Core` object.
         *
         * The `build()` method applies the `creator` function to the `Core` to produce the desired instance of type `T`.
         *
         * @return The instance of type `T` constructed from the current `Core` state.
         */
        public fun build(): T = creator(core)
    }
}

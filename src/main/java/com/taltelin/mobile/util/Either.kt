package com.taltelin.mobile.util

/**
 * A value that is one of two things: by convention [Left] holds an error, [Right] a result.
 */
sealed class Either<out L, out R> {

    data class Left<out L>(val value: L) : Either<L, Nothing>()

    data class Right<out R>(val value: R) : Either<Nothing, R>()

    fun isLeft(): Boolean = this is Left

    fun isRight(): Boolean = this is Right

    /**
     * @throws NoSuchElementException when this is a [Right].
     */
    fun left(): L = when (this) {
        is Left -> value
        is Right -> throw NoSuchElementException("Either is Right, it has no left value")
    }

    /**
     * @throws NoSuchElementException when this is a [Left].
     */
    fun right(): R = when (this) {
        is Right -> value
        is Left -> throw NoSuchElementException("Either is Left, it has no right value")
    }

    fun leftOrNull(): L? = (this as? Left)?.value

    fun rightOrNull(): R? = (this as? Right)?.value

    companion object {
        @JvmStatic
        fun <L> ofLeft(value: L): Either<L, Nothing> = Left(value)

        @JvmStatic
        fun <R> ofRight(value: R): Either<Nothing, R> = Right(value)
    }
}

/*
 * Passes its five constructor arguments unchanged to the superclass and adds no members.
 */
package app.quasalia.navigation

class RefFunction(
    arity: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : kotlin.jvm.internal.a_2(arity, owner, receiver, name, signature), h6.a_2

// Stands in for Brigadier's argument type, read from one token.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

@FunctionalInterface
public interface ArgumentType<T> {
    T parse(String token) throws CommandSyntaxException;
}

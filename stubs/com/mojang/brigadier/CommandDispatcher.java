// Stands in for Brigadier's command dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.*;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(ArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        List<ArgumentBuilder<S>> nodes = roots;
        ArgumentBuilder<S> node = null;
        Map<String, Object> arguments = new HashMap<>();
        // Tokens are split on spaces and each goes to the first child that accepts it, unlike
        // Brigadier, which reads a string and weighs every matching child.
        for (String token : input.trim().split(" +")) {
            node = null;
            for (ArgumentBuilder<S> child : nodes) {
                Object value = child.requirement.test(source) ? child.type.parse(token) : null;
                if (value != null) {
                    arguments.put(child.name, value);
                    node = child;
                    break;
                }
            }
            if (node == null) {
                break;
            }
            nodes = node.arguments;
        }
        if (node == null || node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }
}

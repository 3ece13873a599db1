/*
 * Stand-in for the BindingCommand of me.goldze.mvvmhabit (not served here): takes a BindingAction;
 * no layout binds a command, so nothing runs it.
 */
package me.goldze.mvvmhabit.binding.command;

public class BindingCommand {
    public BindingCommand(BindingAction execute) {
    }
}

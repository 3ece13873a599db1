/*
 * Stand-in for the BindingCommand of me.goldze.mvvmhabit (not served here): wraps a BindingAction
 * and runs it on execute().
 */
package me.goldze.mvvmhabit.binding.command;

public class BindingCommand {
    private BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        execute.call();
    }
}

// Stand-in for the event store's unit of work run inside one database transaction (a data
// transport internal, not served; merged name).
package unnamed;

public interface TransactionBlock {
    Object execute();
}

/* Stand-in for the Niagara framework (javax.baja.agent.BIAgent), written from this project's callers. */
package javax.baja.agent;

/** Marks a type usable as an agent. */
public interface BIAgent
{
}

// Stands in for Epic Fight's attack result.
package yesman.epicfight.api.utils;

public record AttackResult(float damage) {
}

// Stands in for Epic Fight's skill data key.
package yesman.epicfight.skill;

public class SkillDataKey<T> {
}

/*
 * ConsentInfoUpdater keeps OBTAINED across updates while consent stays required, and otherwise
 * sets REQUIRED or NOT_REQUIRED.
 */
package app.consent;

/**
 * Whether the user must give consent before ads may be requested.
 */
public enum RequirementStatus {
    UNKNOWN,
    REQUIRED,
    NOT_REQUIRED,
    OBTAINED
}

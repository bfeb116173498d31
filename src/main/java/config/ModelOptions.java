package config;

/**
 * The options a model is created with, as ConfigHolder keeps them; nothing reads them yet.
 */
public class ModelOptions {
}
